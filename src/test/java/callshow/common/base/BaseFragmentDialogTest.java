package callshow.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseFragmentDialogTest {

    public static class TipDialog extends BaseFragmentDialog<ViewBinding> {
        boolean cancelOutside;
        int initialised;

        @Override
        protected ViewBinding getBinding(LayoutInflater inflater, ViewGroup container) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            return () -> root;
        }

        @Override
        protected void initView(Bundle savedInstanceState) {
            initialised++;
        }

        @Override
        protected void initData() {
            initialised++;
        }

        @Override
        protected Rect getPadding() {
            return new Rect(32, 0, 32, 0);
        }

        @Override
        protected boolean isCanceledOnTouchOutsize() {
            return cancelOutside;
        }
    }

    @Test
    public void dialogIsFullWidthPaddedAndKeptUnlessTheSubclassAllowsCancel() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TipDialog dialog = new TipDialog();
        dialog.show(activity.getSupportFragmentManager(), "tip");
        ShadowLooper.idleMainLooper();

        Dialog shown = dialog.getDialog();
        assertTrue(shown.isShowing());
        assertEquals(2, dialog.initialised);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, shown.getWindow().getAttributes().width);
        assertEquals(32, shown.getWindow().getDecorView().getPaddingLeft());
        shown.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue("back does not close a dialog that keeps itself", shown.isShowing());

        dialog.dismiss();
        TipDialog cancellable = new TipDialog();
        cancellable.cancelOutside = true;
        cancellable.show(activity.getSupportFragmentManager(), "tip2");
        ShadowLooper.idleMainLooper();
        cancellable.getDialog().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(cancellable.getDialog() != null && cancellable.getDialog().isShowing());
    }
}
