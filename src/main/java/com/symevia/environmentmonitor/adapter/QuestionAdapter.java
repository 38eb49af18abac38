/*
 * Shows the question text of each SubQuestion in a list, using the item_question layout.
 * notifyDataSetChanged(List) swaps in the caller's list and refreshes the view, and getData
 * returns that same list. Tapping a title reports the row's current adapter position to the
 * listener.
 */
package com.symevia.environmentmonitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.entity.QuestionModel;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {

    private Context context;
    /**
     * This starts empty so getItemCount works before any data arrives. A list passed later must
     * not be null, because getItemCount calls size() on it.
     */
    private List<QuestionModel.SubQuestion> mDataList = new ArrayList<>();
    private OnItemClickListener mClickListener;

    public QuestionAdapter(Context context) {
        this.context = context;
    }

    public void notifyDataSetChanged(List<QuestionModel.SubQuestion> list) {
        this.mDataList = list;
        super.notifyDataSetChanged();
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<QuestionModel.SubQuestion> getData() {
        return this.mDataList;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent so that its layout params apply, but it is not
        // attached, because RecyclerView attaches rows itself.
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_question, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        holder.tvTitle.setText(mDataList.get(position).getQuestion());

        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the position at the moment of the click, not at bind
                // time. It can be NO_POSITION (-1) while an update is still pending.
                mClickListener.onItemClick(holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        // Both branches return the size, so an empty list shows no rows at all; no placeholder row
        // is added.
        return mDataList.size() == 0 ? 0 : mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }


    // 自定义的 接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
