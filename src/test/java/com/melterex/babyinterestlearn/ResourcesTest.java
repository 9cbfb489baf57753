/*
 * Robolectric tests that load the app's generated resources and check that they resolve, inflate
 * and bind as expected. One application context and inflater are shared by all tests, and each
 * test builds its own views, so no call order between tests matters.
 */
package com.melterex.babyinterestlearn;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void everyIdResolvesToItsOwnTypeAndName() throws Exception {
        // Walks each nested class of R, such as layout, string and id, reading every static int
        // constant.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // getResourceName returns "package:type/name", so splitting on the colon keeps
                // "type/name", e.g. "layout/umeng_update_dialog", which must equal the nested
                // class name plus the field name.
                assertEquals(type.getSimpleName() + "/" + field.getName(), context.getResources().getResourceName(id).split(":")[1]);
            }
        }
    }

    @Test
    public void manifestGivesLabelAndIcon() {
        assertEquals("Baby Interest Learn", context.getApplicationInfo().loadLabel(context.getPackageManager()));
        // The manifest icon is stored as a raw resource id, so it compares directly with the R
        // constant.
        assertEquals(R.drawable.ic_launcher_logo, context.getApplicationInfo().icon);
    }

    @Test
    public void updateDialogInflates() {
        // Inflating with a null parent makes the layout's root the returned view, so getId is the
        // root's id.
        View dialog = inflater.inflate(R.layout.umeng_update_dialog, null);
        assertEquals(R.id.umeng_update_frame, dialog.getId());
        TextView content = dialog.findViewById(R.id.umeng_update_content);
        content.setText(R.string.UMUpdateContent);
        assertEquals("What is new:", content.getText());
        assertEquals(CheckBox.class, dialog.findViewById(R.id.umeng_update_id_check).getClass());
    }

    @Test
    public void downloadNotificationAppliesAsRemoteViews() {
        // RemoteViews only records the setter calls; apply inflates the layout and replays them,
        // after which the values can be read back.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.umeng_common_download_notification);
        views.setTextViewText(R.id.umeng_common_title, context.getString(R.string.umeng_common_download_notification_prefix));
        views.setTextViewText(R.id.umeng_common_progress_text, "40%");
        // Max 100, progress 40, not indeterminate, so getProgress reports 40.
        views.setProgressBar(R.id.umeng_common_progress_bar, 100, 40, false);
        View shown = views.apply(context, new FrameLayout(context));
        assertEquals("Downloading", ((TextView) shown.findViewById(R.id.umeng_common_title)).getText());
        assertEquals("40%", ((TextView) shown.findViewById(R.id.umeng_common_progress_text)).getText());
        assertEquals(40, ((ProgressBar) shown.findViewById(R.id.umeng_common_progress_bar)).getProgress());
    }

    @Test
    public void adItemsInflateIntoPromoterFrame() {
        View adView = inflater.inflate(R.layout.tb_munion_adview, null);
        ViewGroup promoter = adView.findViewById(R.id.promoter_frame);
        // Passing promoter as the root attaches the item inside the frame, so ad_image is found
        // under promoter.
        inflater.inflate(R.layout.tb_munion_aditem, promoter);
        assertEquals(ImageView.class, promoter.findViewById(R.id.ad_image).getClass());
        assertEquals(ProgressBar.class, adView.findViewById(R.id.loading).getClass());
    }
}
