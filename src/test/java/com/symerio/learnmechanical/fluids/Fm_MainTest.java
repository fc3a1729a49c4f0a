/*
 * Checks that Fm_Main lists the twenty fluid_titles in order. It also checks that tapping a row
 * opens the Fm_Topic subclass for that position, titled and filled from the same arrays.
 */
package com.symerio.learnmechanical.fluids;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.symerio.learnmechanical.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Fm_MainTest {

    /**
     * Scrolls and idles first, because RecyclerView binds only rows near the screen and
     * findViewHolderForAdapterPosition returns null for the others.
     */
    private static TextView row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_country);
    }

    @Test
    public void listsTheTwentyTopicsAndEachRowOpensItsPage() {
        Fm_Main main = Robolectric.setupActivity(Fm_Main.class);
        RecyclerView list = main.findViewById(R.id.card_recycler_view);
        String[] titles = main.getResources().getStringArray(R.array.fluid_titles);
        String[] texts = main.getResources().getStringArray(R.array.fluid_texts);
        assertEquals(20, list.getAdapter().getItemCount());
        for (int i = 0; i < 20; i++) {
            assertEquals(titles[i], row(list, i).getText().toString().trim());
        }

        // FA, FR and FZZ pass 0, 10 and 19 to Fm_Topic: the first, a middle and the last position.
        Class<?>[] pages = {FA.class, FR.class, FZZ.class};
        int[] positions = {0, 10, 19};
        for (int i = 0; i < pages.length; i++) {
            TextView title = row(list, positions[i]);
            ((View) title.getParent()).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(pages[i].getName(), opened.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity page = Robolectric.buildActivity((Class<Activity>) pages[i], opened).setup().get();
            // The page title is compared with the trimmed row text, since both come from
            // fluid_titles at the same position.
            assertEquals(title.getText().toString().trim(), page.getTitle().toString());
            assertEquals(texts[positions[i]],
                    ((TextView) page.findViewById(R.id.topic_text)).getText().toString());
        }
    }
}
