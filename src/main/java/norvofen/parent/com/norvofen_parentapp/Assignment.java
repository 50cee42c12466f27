package norvofen.parent.com.norvofen_parentapp;

/**
 * One row of a list; Ans_frg_answer_for_qsn fills it with an answer through ans_list.
 */
public class Assignment {
    String id, description, date, father_name;

    public void ans_list(String id, String description, String date, String father_name) {
        this.id = id;
        this.description = description;
        this.date = date;
        this.father_name = father_name;
    }
}
