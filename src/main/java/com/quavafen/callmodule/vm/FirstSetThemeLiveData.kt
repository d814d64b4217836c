package com.quavafen.callmodule.vm

import androidx.lifecycle.MutableLiveData

object FirstSetThemeLiveData : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>()
    }
}
