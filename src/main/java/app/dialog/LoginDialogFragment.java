/*
 * Title-less dialog fragment, anchored to the bottom, that hosts a LoginFragment. onCreate sets
 * the style, onCreateView inflates app_login_dialog, and onStart makes the window full width and
 * content height at the bottom of the screen. onViewCreated wires the close icon and adds the
 * LoginFragment through the child fragment manager, but only on first creation.
 */
package app.dialog;

import android.os.Bundle;
import android.view.Gravity;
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
import app.story.LoginFragment;

import com.evvator.xxbaby.R;

public class LoginDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built. Theme 0 keeps the default
        // theme for STYLE_NO_TITLE.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_login_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window only exists once the dialog has been created, so sizing happens in onStart.
        // getDialog() is null if the fragment is used without showing a dialog.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new BackClickListener(this, 6));
        // The child manager keeps LoginFragment inside this dialog's lifecycle, so it is removed
        // along with the dialog.
        FragmentManager fragmentManager = getChildFragmentManager();
        // LoginFragment is added into llContainer under the back-stack name "LoginFragment".
        // commitAllowingStateLoss commits even after state has been saved. A restored dialog
        // already holds its restored LoginFragment.
        if (savedInstanceState != null) return;
        FragmentTransaction aTransaction = fragmentManager.beginTransaction();
        aTransaction.add(R.id.llContainer, new LoginFragment());
        aTransaction.addToBackStack("LoginFragment");
        aTransaction.commitAllowingStateLoss();
    }
}
