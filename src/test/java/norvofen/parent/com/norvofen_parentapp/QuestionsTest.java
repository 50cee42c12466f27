/*
 * Exercises the public question screens. Opening a question lists its rows from the stub's answers
 * table, and a question with no answers raises an alert. Sending an answer adds a row that
 * sendAnswer numbers and dates. The answers helper signs in, opens the question list, taps a
 * question by its text and returns the answer list of the screen that opens, so each test starts
 * from a known question.
 */
package norvofen.parent.com.norvofen_parentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class QuestionsTest extends AppRunner {

    private RecyclerView answers(String question) throws Exception {
        signIn("9876543210", "Asha Rao");
        tap("btn_public_caht", 0);
        return (RecyclerView) tap(question, 0).findViewById(R.id.recycler_view);
    }

    @Test
    public void aQuestionListsEachAnswerWithItsDateAndWriter() throws Exception {
        RecyclerView answers = answers("When does the school bus leave in the morning?");
        assertEquals("1", Gvariables.qsn_in_ans_frg_id);
        assertEquals(2, answers.getAdapter().getItemCount());
        assertNotNull(find("At 7:15 from the main gate.", 0));
        assertNotNull(find("2026-12-02", 0));
        assertNotNull(find("Suresh Nair", 0));
        // A question with answers shows no alert; the "No Answers yet" alert appears only for an
        // empty list, as the next test checks.
        assertNull(dialog());
    }

    @Test
    public void aQuestionWithoutAnswersSaysSo() throws Exception {
        RecyclerView answers = answers("Is there a uniform for sports day?");
        assertEquals(0, answers.getAdapter().getItemCount());
        assertEquals("No Answers yet", shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void leavingBeforeTheAnswersArriveShowsNoAlert() throws Exception {
        signIn("9876543210", "Asha Rao");
        tap("btn_public_caht", 0);
        CountDownLatch held = new CountDownLatch(1);
        // Puts a task that blocks on the latch onto AsyncTask's serial executor, which runs one
        // task at a time, so any AsyncTask the app starts next waits behind it.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        ((ListView) find("qsn_list", 0)).performItemClick(find("Is there a uniform for sports day?", 0), 1, 0);
        // Back leaves the screen while the fetch is still waiting. Releasing the latch and
        // settling then let the fetch finish. This question has no answers, yet with its screen
        // gone no alert may appear.
        screen().onBackPressed();
        held.countDown();
        settle();
        assertNull(dialog());
    }

    @Test
    public void aSentAnswerIsListedUnderItsQuestion() throws Exception {
        answers("Is there a uniform for sports day?");
        tap("btn_send_ans", 0);
        type("et_answer", "Yes, the house T-shirt.");
        // Sending returns to an answer list, so the new answer is read from the screen that
        // btn_send leaves on top.
        RecyclerView answers = (RecyclerView) tap("btn_send", 0).findViewById(R.id.recycler_view);
        assertEquals(1, answers.getAdapter().getItemCount());
        assertNotNull(find("Yes, the house T-shirt.", 0));
        // The writer shown is the father's name that sendAnswer copies from the signed-in
        // student's row.
        assertNotNull(find("Ravi Rao", 0));
        // The table starts with two answers, both for question 1 as the first test shows, so index
        // 2 is the appended row. It carries the uniform question's id, 2.
        assertEquals("2", stub.table("answers").getJSONObject(2).getString("FK_QUESTION_ID"));
    }

    @Test
    public void anEmptyAnswerIsRefused() throws Exception {
        answers("Is there a uniform for sports day?");
        tap("btn_send_ans", 0);
        // The form stays open and toasts the failure; sendAnswer refuses an empty ANSWER_DESC in
        // any case.
        assertEquals(Send_Answer.class, tap("btn_send", 0).getClass());
        assertEquals("failed to send Answer", ShadowToast.getTextOfLatestToast());
        // The table still holds only its two starting rows.
        assertEquals(2, stub.table("answers").length());
    }
}
