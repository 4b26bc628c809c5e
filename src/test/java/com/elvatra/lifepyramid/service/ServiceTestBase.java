package com.elvatra.lifepyramid.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.lifepyramid.ServerTestBase;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Small helpers shared by the booked-service tests: lists, rows, started screens, server rows. */
abstract class ServiceTestBase extends ServerTestBase {

    /** The list of the pager's fragment of the given class (the fragment must have its view). */
    static XRecyclerEntityView list(FragmentActivity activity, Class<? extends Fragment> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return list(f.getView());
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Waits until the list holds n loaded rows and returns them. */
    List<?> rows(final XRecyclerEntityView list, final int n) {
        waitFor(() -> list.getXRecyclerViewAdapter().getData() != null
                && list.getXRecyclerViewAdapter().getData().size() == n);
        return list.getXRecyclerViewAdapter().getData();
    }

    /** Lays the list out and returns the row view at the adapter position. */
    static View row(XRecyclerEntityView list, int position) {
        RecyclerView rv = list.getRecyclerView();
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The next screen the activity started, checked to be of the given class. */
    static Intent started(Activity activity, Class<?> cls) {
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    <T extends Activity> T follow(Activity activity, Class<T> cls) {
        return open(cls, started(activity, cls));
    }

    /** The rows of a server table whose fields equal the given pairs. */
    List<ObjectNode> where(String table, String... kv) {
        List<ObjectNode> out = new ArrayList<>();
        for (JsonNode r : server.table(table)) {
            boolean keep = true;
            for (int i = 0; i < kv.length; i += 2) {
                keep &= kv[i + 1].equals(r.path(kv[i]).asText());
            }
            if (keep) {
                out.add((ObjectNode) r);
            }
        }
        return out;
    }

    ObjectNode byId(String table, String id) {
        return where(table, "key_id", id).get(0);
    }

    static int position(XRecyclerEntityView list, String keyId) {
        List<?> data = list.getXRecyclerViewAdapter().getData();
        for (int i = 0; i < data.size(); i++) {
            try {
                if (keyId.equals(data.get(i).getClass().getMethod("getKey_id").invoke(data.get(i)))) {
                    return i;
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no row " + keyId);
    }

    /** Clicks the view and returns the dialog it opens (after any request it makes). */
    Dialog dialogOf(View view) {
        Dialog before = ShadowDialog.getLatestDialog();
        view.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A private field of a screen, for what it keeps but does not show. */
    static Object field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The values of the fields (of a row, or an intent's extras), joined by "|". */
    static String fields(ObjectNode row, String... names) {
        String[] values = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            values[i] = row.path(names[i]).asText();
        }
        return String.join("|", values);
    }

    /** Asserts that the visible texts under the view show every part. */
    static void assertShows(View view, String... parts) {
        String shown = texts(view);
        for (String part : parts) {
            assertTrue(part + " not in:\n" + shown, shown.contains(part));
        }
    }

    static void assertShows(Activity activity, String... parts) {
        assertShows(activity.getWindow().getDecorView(), parts);
    }

    static void click(XRecyclerEntityView list, String keyId, int id) {
        row(list, position(list, keyId)).findViewById(id).performClick();
    }

    static String extras(Intent intent, String... names) {
        String[] values = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            values[i] = intent.getStringExtra(names[i]);
        }
        return String.join("|", values);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
