/*
 * Adapts Assignment rows, each filled through ans_list, to ans_list_row views. The holder looks up
 * its three text views once, when it is created. Each bind copies the description, date and
 * father_name of the row at that position into those views.
 */
package norvofen.parent.com.norvofen_parentapp;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each answer of a question with its date and who wrote it.
 */
public class AssignmentAdapter_ans_list extends RecyclerView.Adapter<AssignmentAdapter_ans_list.MyViewHolder> {
    /**
     * Held as given; rows added to this list later show only after the adapter is notified of
     * them.
     */
    private final List<Assignment> assignmentList;

    public AssignmentAdapter_ans_list(List<Assignment> assignmentList) {
        this.assignmentList = assignmentList;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView answer, date, father_name;

        MyViewHolder(View view) {
            super(view);
            answer = (TextView) view.findViewById(R.id.tv_answer);
            date = (TextView) view.findViewById(R.id.tv_answer_date);
            father_name = (TextView) view.findViewById(R.id.tv_answer_by);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ans_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Assignment a = assignmentList.get(position);
        // The answer text lives in the description field, where ans_list stores it.
        holder.answer.setText(a.description);
        holder.date.setText(a.date);
        holder.father_name.setText(a.father_name);
    }

    @Override
    public int getItemCount() {
        return assignmentList.size();
    }
}
