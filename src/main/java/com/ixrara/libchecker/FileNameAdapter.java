package com.ixrara.libchecker;

import com.belrevio.everylinks.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;

public final class FileNameAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    public FileNameAdapter() {
        super(R.layout.item_text_file_name, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder holder, File file) {
        // Only the file name is shown, not its path.
        holder.setText(R.id.tv_file_name, file.getName());
    }

}
