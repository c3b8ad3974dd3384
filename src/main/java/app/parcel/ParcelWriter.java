/*
 * Writes fields into an Android Parcel, each one led by a two-int header of size and id, and scans
 * such a stream by jumping from header to header. startField() records where each header starts in
 * offsets and fills in the previous field's size once the next field begins, so the last field's
 * size stays 0 until another startField() call. seekToField() walks from currentPosition toward
 * endPosition and keeps the last id it read in nextFieldId.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import app.file.KotlinIntrinsics;

public final class ParcelWriter extends BaseParcel {
    public final int endPosition;
    public final String prefix;
    public final Parcel parcel;
    public final int startPosition;
    public int currentPosition;
    public final SparseIntArray offsets = new SparseIntArray();
    public int openFieldId = -1;
    public int nextFieldId = -1;

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(), new ArrayMap(), new ArrayMap());
    }

    public ParcelWriter(Parcel parcel, int startPosition, int endPosition, String prefix, ArrayMap readCache, ArrayMap writeCache, ArrayMap parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.currentPosition = startPosition;
        this.prefix = prefix;
    }

    @Override
    public final ParcelWriter copy() {
        // The copy starts at the parcel's current position and ends where this reader has read up
        // to, or at this reader's own end if nothing was read yet. Its prefix gains two spaces.
        return new ParcelWriter(this.parcel, this.parcel.dataPosition(), this.currentPosition == this.startPosition ? this.endPosition : this.currentPosition, KotlinIntrinsics.concat(new StringBuilder(), this.prefix, "  "), this.readCache, this.writeCache, this.parcelizerCache);
    }

    @Override
    public final boolean seekToField(int fieldId) {
        boolean found = false;
        while(true) {
            if(this.currentPosition >= this.endPosition) {
                break;
            }
            if(this.nextFieldId == fieldId) {
                return true;
            }
            // Stop once the id just read sorts past the requested one as a string.
            if(String.valueOf(this.nextFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(this.currentPosition);
            int fieldSize = this.parcel.readInt();
            this.nextFieldId = this.parcel.readInt();
            // fieldSize counts from the start of the header, so adding it lands on the next
            // header.
            this.currentPosition += fieldSize;
        }
        if(this.nextFieldId == fieldId) {
            found = true;
        }
        return found;
    }

    @Override
    public final void startField(int fieldId) {
        if(this.openFieldId >= 0) {
            // Write the size of the previously open field into its header.
            int fieldStart = this.offsets.get(this.openFieldId);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(fieldStart);
            this.parcel.writeInt(dataPosition - fieldStart);
            this.parcel.setDataPosition(dataPosition);
        }
        this.openFieldId = fieldId;
        // The 0 is a placeholder size that the next startField() overwrites. A repeated id
        // replaces its earlier offset.
        this.offsets.put(fieldId, this.parcel.dataPosition());
        this.parcel.writeInt(0);
        this.parcel.writeInt(fieldId);
    }
}
