/*
 * Binds Inbox messages to rows that show a title, content, date and an unread indicator.
 */
package cn.rennetia.youxiang.ui.person.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.rennetia.youxiang.R;
import cn.rennetia.youxiang.base.BaseRecyclerAdapter;
import cn.rennetia.youxiang.ui.person.bean.Inbox;

public class PersonInboxAdapter extends BaseRecyclerAdapter<Inbox, PersonInboxAdapter.VH> {
    @Override
    public VH onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Inflates with the parent's context, so the adapter needs no Context field; passing false
        // leaves attaching to the RecyclerView.
        View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_person_inbox, viewGroup, false);
        return new VH(item);
    }

    @Override
    public void onBindViewHolder(final VH vh, final int position) {
        Inbox inbox = getItem(position);
        vh.title.setText(inbox.getTitle());
        vh.content.setText(inbox.getContent());
        vh.date.setText(inbox.getDate());

        // Only an isRead value of 0 shows the indicator; 1 or any other value hides it, and both
        // branches set it so recycled rows stay correct.
        if (inbox.getIsRead() == 0) {
            vh.indicator.setVisibility(View.VISIBLE);
        } else {
            vh.indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the four child views once per inflated row.
     */
    class VH extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;
        TextView date;
        View indicator;

        public VH(final View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_person_inbox_title);
            content = itemView.findViewById(R.id.tv_person_inbox_content);
            date = itemView.findViewById(R.id.tv_person_inbox_date);
            indicator = itemView.findViewById(R.id.person_inbox_indicator);
        }
    }
}
