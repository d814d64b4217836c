/*
 * Shows every registered debug model as a two-column grid of tiles, handing the registry's list to
 * a DebugToolPageAdapter whose click listener handles each tile tap.
 */
package com.xm.ark.debugtools;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.ark.debugtools.adapter.DebugToolPageAdapter;
import com.xm.ark.debugtools.model.DebugModel;

import java.util.List;

public class DebugToolPageActivity extends AppCompatActivity {

    private RecyclerView recyclerView;

    protected DebugToolPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_tool_page);

        // This is the registry's own list, so models added after this point appear only once the
        // adapter is notified again.
        List<DebugModel> models = DebugModelRegistry.getInstance(this).getModels();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new DebugToolPageAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setModels(models);
        adapter.notifyDataSetChanged();
        for (int i = 0; i < 10; i++) {}
    }

}
