/*
 * Shows the user's liked themes in a three-column grid, reloading them from ThemeDao each time the
 * screen resumes. initView(savedInstanceState) inflates the binding, sends a screen-view analytics
 * event and sets up the RecyclerView. onResume then reads the list on the IO dispatcher and
 * switches to Main to hand it to the adapter. An empty list, or an adapter whose item count drops
 * to zero, makes the empty view visible.
 */
package com.quavafen.callmodule.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ActivityMineLikeBinding
import com.quavafen.callmodule.simple.base.SimpleActivity
import com.quavafen.callmodule.ui.adapter.MineLikeAdapter
import com.quavafen.callshow.StringDecryptor
import com.obraren.toolmodularui.decoration.GridSpaceItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.EventTracker

/**
 * Other modules open this screen through ARouter by this path instead of by class reference.
 */
@Route(path = "/callshow/CollectActivity")
class MineLikeActivity : SimpleActivity<ActivityMineLikeBinding>(R.layout.activity_mine_like), View.OnClickListener {

    /**
     * Created in initView; getData reads it, so the view setup must run before the first resume
     * load.
     */
    private lateinit var mAdapter: MineLikeAdapter
    private lateinit var mThemeList: List<ThemeData>

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityMineLikeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so likes changed while the screen was away show up when the user
        // returns.
        launch(Dispatchers.IO) {
            getData()
        }
    }

    private suspend fun getData() {
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // Show the empty view once the last liked theme is gone
                if (mAdapter.itemCount <= 0) {
                    binding.emptyView.visibility = View.VISIBLE
                }
            }
        })
        mThemeList = ThemeDao.getLikeThemeList()
        // Visibility changes and setData touch views, so they run back on the main thread.
        withContext(Dispatchers.Main) {
            if (mThemeList.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
            }

            mAdapter.setData(mThemeList)
        }

    }

    private fun initView() {
        EventTracker.enableTracking(this, true)
        var title: String? = StringDecryptor.decrypt("y7un36y33qSF3rq8")
        try {
            val properties = JSONObject()
            properties.put("title", title)
            properties.put("screen_name", localClassName)
            properties.put("app_version", AppUtils.getAppVersionCode())
            // Sends the screen-view event with the decrypted title, the activity's local class
            // name and the version code; any exception from building or sending it is caught, so
            // view setup goes on.
            SensorsDataAPI.sharedInstance().track("AppViewScreen", properties)
        } catch (e: Exception) {
            "异常" + e.message
        }
        val manager = GridLayoutManager(this, 3)
        mAdapter = MineLikeAdapter(this)
        binding.likeRecycler.let {
            it.layoutManager = manager
            it.addItemDecoration(
                GridSpaceItemDecoration.Builder(this)
                    .apply {
                        // Item spacing is 12dp converted to pixels, e.g. 36px on a density-3
                        // screen.
                        setSpace(
                            SizeUtils.dp2px(
                                12f)
                                .toFloat()
                        )
                    }
                    .build()
            )
            it.adapter = mAdapter
        }
    }
}
