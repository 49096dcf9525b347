/*
 * Lists local files by name. Tapping a row opens TBSViewActivity with the name in the "fileName"
 * extra. A long press offers a bottom action sheet with a delete entry. A confirmed delete removes
 * the file through FileUtils, drops it from the list shared with the caller and redraws every row.
 */
package com.evriren.frame;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.tbs.TBSViewActivity;
import com.evriren.util.FileUtils;
import com.evriren.util.UIUtils;
import com.evriren.view.ActionSheetBottomDialog;

import java.io.File;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileHolder> {

    private Context context;
    /**
     * Shared with the caller by reference, so removals made on delete are visible there too.
     */
    private List<File> datas;

    public void setDatas(List<File> datas) {
        this.datas = datas;
    }

    public FileAdapter(Context context) {
        this.context = context;
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recycler_file, parent, false);
        return new FileHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FileHolder holder, final int position) {
        final File file = datas.get(position);
        final String fileName = file.getName();
        holder.tvFileName.setText(fileName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TBSViewActivity.class);
                // Only the bare name goes into the intent; the directory part of the File is not
                // passed.
                intent.putExtra("fileName", fileName);
                context.startActivity(intent);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A new sheet is built on every long press, each with a single delete entry.
                ActionSheetBottomDialog actionSheetBottomDialog = new ActionSheetBottomDialog(context).builder();
                actionSheetBottomDialog.addSheetItem(UIUtils.getResString(R.string.del_file), ActionSheetBottomDialog.SheetItemColor.Blue, new ActionSheetBottomDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Deletion runs only when the sheet reports which equal to 1; any other
                        // value leaves both the file and the list untouched.
                        if (which == 1) {
                            FileUtils.deleteFile(file);
                            // position is the value captured when this row was last bound, so that
                            // is the index removed.
                            datas.remove(position);
                            // A full refresh rebinds all rows so the rows after the removed one
                            // pick up their new positions.
                            notifyDataSetChanged();
                        }
                    }
                });
                actionSheetBottomDialog.show();
                // Returning true reports the long press as consumed.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    class FileHolder extends RecyclerView.ViewHolder {
        TextView tvFileName;

        FileHolder(View itemView) {
            super(itemView);
            tvFileName = (TextView) itemView.findViewById(R.id.tv_file_name);
        }
    }

}
