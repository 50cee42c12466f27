/*
 * Checks the album gallery and the news list against the stub's rows. Each row gives one card, and
 * the test reads the card text and waits for the album cover to load. It also checks what opening
 * a screen leaves behind: the notification counters in the stub, and the shared Gvariables field
 * set by Read more.
 */
package norvofen.parent.com.norvofen_parentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import norvofen.parent.com.norvofen_parentapp.databinding.ArticleItemBinding;

import org.json.JSONObject;
import org.junit.Test;

public class GalleryNewsTest extends AppRunner {

    @Test
    public void galleryShowsOneCardPerAlbumAndMarksThemSeen() throws Exception {
        signIn("9876543210", "Asha Rao");
        RecyclerView albums = ((Gallery_Home) tap("btn_Gallery", 0)).binding.contactList;
        assertEquals(2, albums.getAdapter().getItemCount());
        ArticleItemBinding card = DataBindingUtil.getBinding(albums.getChildAt(0));
        assertEquals("Annual Day", card.title.getText().toString());
        // The excerpt is the title, a space, a newline and then the date.
        assertEquals("Annual Day \n2026-11-20", card.excerpt.getText().toString());
        // The picture loads in the background, so the test polls until a drawable appears instead
        // of asserting at once.
        assertTrue(waitFor(() -> card.image.getDrawable() != null));
        JSONObject counters = stub.table("notifications").getJSONObject(0);
        // STUD_GALLERY reads 0, the value the stub's sent_notification_count writes for the kind
        // ALBUM. STUD_MEMO has no kind mapped to it and keeps its value.
        assertEquals("0", counters.getString("STUD_GALLERY"));
        assertEquals("2", counters.getString("STUD_MEMO"));
    }

    @Test
    public void newsShowsOneCardPerItemAndReadMoreOpensItsDetails() throws Exception {
        signIn("9876543210", "Asha Rao");
        NewsEvents news = (NewsEvents) tap("btn_newsandevents", 0);
        assertEquals(2, news.binding.contactList.getAdapter().getItemCount());
        assertNotNull(find("Science Fair", 0));
        assertEquals(news_details.class, tap("Read more", 0).getClass());
        // Read more leaves the id of the opened item in the shared Gvariables.news_blogid.
        assertEquals("11", Gvariables.news_blogid);
    }
}
