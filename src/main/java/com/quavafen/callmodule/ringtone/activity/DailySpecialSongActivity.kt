package com.quavafen.callmodule.ringtone.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.callmodule.R
import com.quavafen.callmodule.ringtone.adapter.RingtoneItemAdapter
import com.quavafen.callmodule.ringtone.vm.DailySpecialSongViewModel
import com.quavafen.callmodule.ringtone.vm.RingtonePlayingViewModel

/**
 * The daily special songs: today's ringtones of the first category (fetched once a day), to play.
 */
class DailySpecialSongActivity : AppCompatActivity() {

    private val viewModel: DailySpecialSongViewModel by viewModels()
    private val playingViewModel: RingtonePlayingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.p4_activity_daily_special_song)
        lifecycle.addObserver(playingViewModel)
        findViewById<android.view.View>(R.id.iv_close).setOnClickListener(CloseActivityClickListener(this))
        val adapter = RingtoneItemAdapter(this)
        adapter.setOnItemActionListener { position, type, data ->
            when (type) {
                RingtoneItemAdapter.RingtoneItemClickType.STOP -> playingViewModel.stop()
                else -> {
                    playingViewModel.startPlaying(CATEGORY, adapter.data, position)
                    playingViewModel.playTheme(CATEGORY, data)
                }
            }
        }
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@DailySpecialSongActivity)
            this.adapter = adapter
        }
        playingViewModel.getPlayingState().observe(this) { state ->
            if (state.categoryId == CATEGORY) adapter.updatePlayingState(state)
        }
        viewModel.getRingtoneList().observe(this) { adapter.setData(it.toMutableList()) }
        viewModel.loadRingtones(-1)
    }

    private companion object {
        const val CATEGORY = -1
    }
}
