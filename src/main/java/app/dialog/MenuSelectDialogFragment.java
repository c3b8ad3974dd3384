/*
 * Title-less dialog fragment that hosts a Level1MenuFragment inside app_menu_select_dialog.
 * onStart makes the window full width and content height, and the close icon gets a
 * BackClickListener. On first creation the menu fragment is added to llContainer through the child
 * fragment manager with a back-stack entry. handlerCallback is a public field that this class
 * never sets or reads.
 */
package app.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.click.BackClickListener;
import app.story.Level1MenuFragment;

import com.evvator.xxbaby.R;

public final class MenuSelectDialogFragment extends DialogFragment {

    public Handler.Callback handlerCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created. Theme 0 keeps the default theme
        // for a title-less dialog.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_menu_select_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unlike the login dialog, no gravity is set, so the window keeps the theme's position.
        // getDialog() is null if the fragment is shown without a dialog.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new BackClickListener(this, 4));
        // The child manager ties the menu fragment to this dialog's lifecycle.
        FragmentManager fragmentManager = getChildFragmentManager();
        // The fragment is added into llContainer, and commitAllowingStateLoss commits even if state
        // has already been saved. A restored dialog already holds its restored pages.
        if (savedInstanceState != null) return;
        FragmentTransaction aTransaction = fragmentManager.beginTransaction();
        aTransaction.add(R.id.llContainer, new Level1MenuFragment());
        aTransaction.addToBackStack("Level1MenuFragment");
        aTransaction.commitAllowingStateLoss();
    }


}
