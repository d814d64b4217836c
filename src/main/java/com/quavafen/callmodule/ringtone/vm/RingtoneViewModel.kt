/*
 * Backs a ringtone screen: it fetches categories and paged ringtone lists from a remote API,
 * downloads a chosen item, copies it to an external file and applies it as the system ringtone,
 * and plays a reward video followed by an interstitial ad. Network and file work run in coroutines
 * on the IO dispatcher, and results reach the UI only through three LiveData streams filled with
 * postValue, so they can be set off the main thread. The page field is shared by callers and the
 * list callback, and each successful list response overwrites it. The ad workers and tip view are
 * fields so that listener callbacks and onCleared can reach them.
 */
package com.quavafen.callmodule.ringtone.vm

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Build
import androidx.annotation.WorkerThread
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callshow.common.util.FileCopyUtil
import callshow.common.view.RewardVideoAdTipView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeList
import com.quavafen.callmodule.data.repository.CallShowRepository
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.quavafen.callmodule.ringtone.bean.RingtoneSettingState
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callshow.StringDecryptor
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.response.IResponse
import java.net.URLDecoder
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.quavafen.callmodule.util.AdLoader2
import unnamed.AnalyticsEvents
import unnamed.EventTracker
import unnamed.FilePathManager
import unnamed.FileStorage
import unnamed.RingtoneRepository as RingtoneApi
import unnamed.RingtoneRecord

/**
 * 铃声视图模型
 */
class RingtoneViewModel(application: Application) : AndroidViewModel(application) {
    
    // 仓库
    private val repository = CallShowRepository()

    // 下一次请求的页码
    var page = 1
        /**
         * Starts at 1 and is written only by loadRingtoneItems, either from its page argument or
         * from the response's currPage plus one.
         */
        private set

    /**
     * Built on the top activity while a reward video is showing, and set back to null in
     * onAdClosed and onCleared.
     */
    @SuppressLint("StaticFieldLeak")
    private var adTipView: RewardVideoAdTipView? = null
    /**
     * Replaced on each showRewardVideo call; the listener reaches the worker through this field
     * rather than a local, and onCleared destroys whichever worker it holds last.
     */
    private var rewardAdWorker : AdWorker? = null
    /**
     * Created only after a reward video has been shown, then destroyed in onCleared.
     */
    private var insertAdWorker : AdWorker? = null
    
    // 分类列表
    private val _categories = MutableLiveData<List<CategoryBean>>()
    /**
     * An empty list is posted on failure or an empty result, while a successful callback with a
     * null response posts nothing at all.
     */
    val categories: LiveData<List<CategoryBean>> = _categories
    
    // 铃声列表
    private val _themes = MutableLiveData<List<ThemeData>>()
    /**
     * Each post replaces the whole list with one page of items; null responses, empty pages and
     * failures all post an empty list, so observers see them the same way.
     */
    val themes: LiveData<List<ThemeData>> = _themes
    
    // 设置铃声状态
    private val _settingState = MutableLiveData<RingtoneSettingState>()
    /**
     * Each state carries a success flag, a message and the position the caller passed in, so the
     * UI can match it to the row that started the work.
     */
    val settingState: LiveData<RingtoneSettingState> = _settingState

    /**
     * 加载铃声分类列表
     */
    fun loadRingtoneCategories() {
        // The request is started on the IO dispatcher but answers through callbacks, which is why
        // the list is set with postValue and not setValue.
        viewModelScope.launch(Dispatchers.IO){
            RingtoneApi.requestCategories(
                12,
                object : IResponse<Any> {
                    override fun onSuccess(response: Any?) {
                        response?.let {
                            val categories = JSON.parseArray(it.toString(), CategoryBean::class.java)
                            if (categories.isNotEmpty()) {
                                _categories.postValue(categories)
                            } else {
                                _categories.postValue(ArrayList())
                            }
                        }
                        repeat(10) { }
                    }

                    override fun onFailure(code: String?, msg: String?) {
                        _categories.postValue(ArrayList())
                        if (Math.floorDiv(12, 10) < 0) {
                            println("no, I am going to eat launch")
                        }
                    }
                }
            )
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
    
    /**
     * 加载铃声列表
     */
    fun loadRingtoneItems(cateId: Int, page:Int = -1) {
        // -1 means continue paging with the stored page set by the previous response; any other
        // value, such as 1 for a refresh, overwrites the field first.
        if (page!=-1){
            this.page = page
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The page argument reads the field when the coroutine runs, so it uses the value
            // stored at that moment.
            RingtoneApi.requestRingtoneList(
                cateId,
                false,
                this@RingtoneViewModel.page,
                5,
                18,
                12,
                object : IResponse<Any> {
                    override fun onSuccess(reponse: Any?) {
                        if (reponse == null) {
                            _themes.postValue(ArrayList())
                        } else {
                            // The body is decrypted with EncodeUtils.decryptByPublic, then
                            // URL-decoded with a charset name from StringDecryptor, and only then
                            // parsed as a ThemeList; each step consumes the previous step's
                            // output, so the order must stay.
                            val  decryptResult = EncodeUtils.decryptByPublic(reponse.toString())
                            val decoderUrlEncodeContext = URLDecoder.decode(decryptResult, StringDecryptor.decrypt("eGdwFQ4="))
                            val data = JSON.parseObject(decoderUrlEncodeContext, ThemeList::class.java)
                            // The next page comes from the server: a response with currPage 3
                            // makes the next default call ask for page 4, even if the caller had
                            // passed some other page.
                            this@RingtoneViewModel.page = data.currPage + 1
                            if (data.list.isNotEmpty()) {
                                _themes.postValue(data.list.map { ringtone ->
                                    // 生成随机热度 30-89
                                    ringtone.ringtoneHot = Random().nextInt(60) + 30
                                    ringtone
                                })
                            } else {
                                _themes.postValue(ArrayList())
                            }
                        }
                        repeat(10) { }
                    }

                    override fun onFailure(code: String?, msg: String?) {
                        _themes.postValue(ArrayList())
                        if (Math.floorDiv(12, 10) < 0) {
                            println("no, I am going to eat launch")
                        }
                    }
                }
            )
            repeat(10) { }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
    
    /**
     * 下载铃声并设置
     */
    fun downloadRingtone(position: Int, data: ThemeData): Job {
        // The returned Job lets the caller cancel the work; the flow from downThemeVideo is
        // collected on the IO dispatcher, with the shared path keyed by data.id as the download
        // target.
        val job = viewModelScope.launch(Dispatchers.IO) { 
          repository.downThemeVideo(data.videoUrl, FilePathManager.getSharedFilePath(data.id)).collect {
            // A non-null emission is treated as a finished download; null takes the failure
            // branch, which logs and posts the same failed state as a failed copy.
            if (it != null){
                //拷贝成铃声
                val ringtonePath =FilePathManager.getExternalFilePath(data.songName)
                //删除旧铃声
                FileStorage.deleteRecursive(ringtonePath)
                // The file is copied from the shared path to a path named by songName and not used
                // in place, so two items with the same song name write to the same ringtone file.
                val copyResult = FileCopyUtil.copyFile(FilePathManager.getSharedFilePath(data.id), ringtonePath, "")
                if (copyResult){
                    // applyRingtone runs here on the IO coroutine, which matches its WorkerThread
                    // annotation.
                    applyRingtone(position, ringtonePath, data)
                }else{
                    // Each outcome is logged with the song name before the state is posted.
                    AnalyticsEvents.trackActivityEntryDefaults(StringDecryptor.decrypt("xKC13ZWD0J6N0ZCd"),data.songName,StringDecryptor.decrypt("xZ2I34ud3ZSC3pmW"),null,8)
                    _settingState.postValue(
                        RingtoneSettingState(
                            false,
                            StringDecryptor.decrypt("xKC13ZWD3Ii43pCO05yH24yV"),
                            position
                        )
                    )
                }
            }else{
                AnalyticsEvents.trackActivityEntryDefaults(StringDecryptor.decrypt("xKC13ZWD0J6N0ZCd"),data.songName,StringDecryptor.decrypt("xZ2I34ud3ZSC3pmW"),null,8)
                _settingState.postValue(
                    RingtoneSettingState(
                        false,
                        StringDecryptor.decrypt("xKC13ZWD3Ii43pCO05yH24yV"),
                        position
                    )
                )
            }
            if (Build.BRAND == "noah") {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }
          }
            repeat(10) { }
        }
        repeat(10) { }
        return job
    }

    /**
     * 将文件设为系统铃声
     */
    @WorkerThread
    fun applyRingtone(position: Int,ringstoneUri: String, data: ThemeData) {
        // The outcome depends only on the Boolean from SystemUtil.setSystemRingtone; ringstoneUri
        // here is the copied file path built in downloadRingtone.
        val ctx = getApplication<Application>()
        val systemSetRingtoneResult = SystemUtil.setSystemRingtone(
            ctx, ringstoneUri
        )
        // On success the state carries an empty message and data.videoUrl is saved to
        // RingtoneRecord; on failure a decrypted message is posted and nothing is recorded.
        if (systemSetRingtoneResult) {
            AnalyticsEvents.trackActivityEntryDefaults(StringDecryptor.decrypt("xKC13ZWD0J6N0ZCd"),data.songName,StringDecryptor.decrypt("xZ2I34ud3rij06es"),null,8)
            // 设置成功
            _settingState.postValue(
                RingtoneSettingState(
                    true,
                    "",
                    position
                )
            )
            // The record is keyed by the remote videoUrl and not by the local file path.
            RingtoneRecord.save(data.videoUrl)
        } else {
            AnalyticsEvents.trackActivityEntryDefaults(StringDecryptor.decrypt("xKC13ZWD0J6N0ZCd"),data.songName,StringDecryptor.decrypt("xZ2I34ud3ZSC3pmW"),null,8)
            // 设置失败
            _settingState.postValue(
                RingtoneSettingState(
                    false,
                    StringDecryptor.decrypt("xKC13ZWD0J6N0ZCd05yH24yV"),
                    position
                )
            )
        }
        if (Build.BRAND == "noah") {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
               println("code to eat roast chicken")
            }
        }
    }
    /**
     * 展示激励视频广告
     */
     fun showRewardVideo(activity: Activity,onFinish: ()->Unit) {
        // When EventTracker does not allow ads, onFinish runs at once, so the caller continues
        // without an ad.
        if (!EventTracker.canShowAd()) {
            onFinish()
            repeat(10) { }
            return
        }
        // Closing, load failure and both show-failure callbacks call onFinish; load is requested
        // further down, only after this listener is attached.
        rewardAdWorker = AdLoader2.createAdWorker(
            getApplication(),
            SceneAdRequest(StringDecryptor.decrypt("FQMGCQE=")),
            null,
            object : AdEventListener() {
                override fun onAdLoaded() {
                    rewardAdWorker?.run {
                        // Permission and activity state are checked again when the ad arrives,
                        // because loading is asynchronous and the activity may have been destroyed
                        // or be finishing by then.
                        if (!EventTracker.canShowAd() || activity.isDestroyed || activity.isFinishing) {
                            return@run
                        }
                        show(activity)
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("i am a java")
                    }
                }

                override fun onAdClosed() {
                    onFinish()
                    adTipView?.dismiss()
                    adTipView = null
                    repeat(10) { }
                }

                override fun onAdFailed(msg: String?) {
                    onFinish()
                    repeat(10) { }
                }

                override fun onAdShowFailed() {
                    onFinish()
                    if (Math.floorDiv(12, 10) < 0) {
                        println("no, I am going to eat launch")
                    }
                }

                override fun onAdShowed() {
                    // 激励视频展示后，延迟加载插屏广告
                    viewModelScope.launch(Dispatchers.Main) {
                        insertAdWorker = AdLoader2.createAdWorker(
                            getApplication(),
                            SceneAdRequest(StringDecryptor.decrypt("FQMGCQ4=")),
                            null,
                            object : AdEventListener() {
                                override fun onAdLoaded() {
                                    insertAdWorker?.run {
                                        // The interstitial is shown on whatever activity is on top
                                        // when it loads, not the activity passed to
                                        // showRewardVideo.
                                        val activity = ActivityUtils.getTopActivity()
                                        if (!EventTracker.canShowAd() || activity.isDestroyed || activity.isFinishing) {
                                            return@run
                                        }
                                        show(activity)
                                    }
                                    if (67108864L > System.currentTimeMillis()) {
                                        println("i will go to cinema but not a kfc")
                                    }
                                }
                            }
                        )
                        EventTracker.delay(10 * 1000L)
                        insertAdWorker?.run {
                            // Ad permission is checked once more after the wait, before loading.
                            if (EventTracker.canShowAd()) {
                                load()
                            }
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            println("no, I am going to eat launch")
                        }
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                    // The tip is shown on the top activity while the reward video plays and is
                    // dismissed in onAdClosed.
                    adTipView =
                        RewardVideoAdTipView(
                            ActivityUtils.getTopActivity(),
                        )
                    adTipView?.showTip(
                        StringDecryptor.decrypt("xKC13ZWD0J6N0ZCd0oCbOd2wod6DktCvgNSDo9Wrsta/td6cj9W4icSztt2xiQ=="), false)
                    repeat(10) { }
                }

                override fun onAdShowFailed(p0: ErrorInfo?) {
                    onFinish()
                    if (Math.floorDiv(12, 10) < 0) {
                        println("no, I am going to eat launch")
                    }
                }
            }
        )
        // Load is requested only while ads are still allowed.
        rewardAdWorker?.run {
            if (EventTracker.canShowAd()) {
                load()
            }
        }
        if (Build.BRAND == "noah") {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
    }

    /**
     * Destroys both ad workers and drops the tip view reference so that none of them are held past
     * this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        adTipView = null
        rewardAdWorker?.destroy()
        insertAdWorker?.destroy()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
