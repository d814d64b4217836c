package com.quavafen.callshow.main.ad

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quavafen.callshow.StringDecryptor
import com.quavafen.callshow.databinding.ActivityBackPressFlowAdBinding
import com.obraren.tool.core.bus.LiveDataBus

/**
 * The page opened once the exit ad shows (BackPressAdListener.onAdShowed); it closes when the ad
 * is closed (BackPressAdListener.onAdClosed posts the close event).
 */
class BackPressFlowAdActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityBackPressFlowAdBinding.inflate(layoutInflater).root)
        LiveDataBus.observeInt(StringDecryptor.decrypt(""), this, ActivityFinishObserver(this))
    }
}
