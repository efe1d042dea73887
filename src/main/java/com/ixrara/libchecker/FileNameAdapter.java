package com.ixrara.libchecker;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;

public final class FileNameAdapter extends QuickAdapter<Object, BaseViewHolder> {

    public FileNameAdapter() {
        super(R.layout.item_text_file_name, new ArrayList());
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        // Items must be File instances, or the cast throws. Only the file name is shown, not its
        // path.
        File file = (File) obj;
        holder.setText(R.id.tv_file_name, file.getName());
    }

}
