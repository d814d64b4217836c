package com.quavafen.callmodule.vm

import androidx.lifecycle.MutableLiveData
import com.quavafen.callmodule.data.model.ThemeData

object ThemeLiveData : () -> MutableLiveData<List<ThemeData>> {
    override fun invoke(): MutableLiveData<List<ThemeData>> {
        val liveData = MutableLiveData<List<ThemeData>>()
        return liveData
    }
}
