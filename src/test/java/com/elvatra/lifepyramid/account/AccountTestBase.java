package com.elvatra.lifepyramid.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.lifepyramid.ServerTestBase;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Ways to follow the app from screen to screen: started intents, list rows, dialogs, pictures and results. */
public abstract class AccountTestBase extends ServerTestBase {

    /** The next screen the activity started, checked to be of the given class. */
    protected Intent started(Activity from, Class<?> cls) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Clicks the view, then opens the screen it started (checked to be cls). */
    protected <T extends Activity> T follow(Activity from, int viewId, Class<T> cls) {
        from.findViewById(viewId).performClick();
        return open(cls, started(from, cls));
    }

    /** Waits for the list to hold n rows. */
    protected XRecyclerEntityView rows(Activity activity, final int n) {
        final XRecyclerEntityView view = list(activity);
        waitFor(() -> view.getXRecyclerViewAdapter().getData().size() == n);
        return view;
    }

    /** The laid-out row i of a list. */
    protected View row(XRecyclerEntityView view, int i) {
        RecyclerView rv = view.getRecyclerView();
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    protected void clickInDialog(int viewId) {
        ShadowDialog.getLatestDialog().getWindow().findViewById(viewId).performClick();
    }

    /** Answers the picture dialog with "相册" and an album picture, as the gallery would. */
    protected void pickPicture(Activity activity) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Shadows.shadowOf(dialog).clickOnItem(1);
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] bytes = png.toByteArray();
        Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        Shadows.shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Hands the finished child's result back to the screen that started it for a result. */
    protected void giveResult(Activity parent, Intent request, Activity child) {
        waitFor(child::isFinishing);
        Shadows.shadowOf(parent).receiveResult(request, Shadows.shadowOf(child).getResultCode(),
                Shadows.shadowOf(child).getResultIntent());
    }

    /** The request the screen started for a result, checked to be of the given class. */
    protected Intent startedForResult(Activity from, Class<?> cls) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }
}
