package callshow.common.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * A dialog fragment whose content is a view binding: a full-width window with the padding that
 * {@link #getPadding()} gives, not cancelled by a touch outside unless
 * {@link #isCanceledOnTouchOutsize()} says so.
 */
public abstract class BaseFragmentDialog<T extends ViewBinding> extends DialogFragment {

    private T binding;

    @NonNull
    protected abstract T getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    protected abstract void initData();

    public T getBinding() {
        return binding;
    }

    /** Padding of the dialog window's content, in pixels. */
    protected Rect getPadding() {
        return new Rect(0, 0, 0, 0);
    }

    protected boolean isCanceledOnTouchOutsize() {
        return false;
    }

    /** Applies {@link #isCanceledOnTouchOutsize()} to the dialog. */
    protected void notCanceledOnTouchOutsize() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(isCanceledOnTouchOutsize());
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutsize());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        binding = getBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notCanceledOnTouchOutsize();
        initView(savedInstanceState);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Rect padding = getPadding();
        window.getDecorView().setPadding(padding.left, padding.top, padding.right, padding.bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
