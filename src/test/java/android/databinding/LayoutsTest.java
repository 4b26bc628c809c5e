/*
 * Inflates each layout file of the app through a context themed with AppTheme. Layouts that the
 * data binding mapper knows are inflated through DataBindingUtil, and the name of the generated
 * binding class is checked. All other layouts go through a plain inflate. Any failure to inflate
 * or bind fails the test, and at least 83 layouts must turn out to be mapped.
 */
package android.databinding;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.elvatra.lifepyramid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Inflates every layout of the app, and binds each one that DataBinderMapper maps, so a missing tag, id or wrong type fails. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesAndEveryMappedOneBinds() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        FrameLayout parent = new FrameLayout(inflater.getContext());
        DataBinderMapper mapper = new DataBinderMapper();
        int mapped = 0;
        // The path is relative, so the test has to run with the module directory as its working
        // directory. Each file name must also be a field of R.layout, or getField throws and the
        // test fails.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            int id = R.layout.class.getField(name).getInt(null);
            // The mapper keys a layout as "layout/<name>_0". A layout with no binding does not
            // give back its own id and takes the plain inflate below.
            if (mapper.getLayoutId("layout/" + name + "_0") == id) {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                assertNotNull(name, binding);
                StringBuilder type = new StringBuilder();
                // The expected class is the file name in camel case, so activity_main gives
                // ActivityMainBinding. An empty part, as from a double underscore, would make
                // charAt(0) throw.
                for (String part : name.split("_")) {
                    type.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
                }
                assertEquals(type + "Binding", binding.getClass().getSimpleName());
                mapped++;
            } else {
                assertNotNull(name, inflater.inflate(id, parent, false));
            }
        }
        assertTrue(mapped >= 83);
    }
}
