/*
 * Reads and changes phone-level settings for the call module: it checks and requests the
 * default-dialer role, maps an ICCID to a SIM slot, looks up contact names and builds a contact
 * list joined with contact themes, finds number-location data in a binary asset, and assigns
 * ringtones to the system and to contacts. Both ringtone setters first call
 * saveDefaultRingtonePath, which stores the current default ringtone path in KvStore under
 * ringtoneSettingKey only once, before anything is changed. Each setter then makes sure the audio
 * file has a MediaStore row, updating it if found and inserting it otherwise, and points the
 * system or a contact at that row's URI. restoreToThemeRingtone ties these together: it re-applies
 * the current theme and the contact themes on the IO dispatcher, then reports back on Main.
 */
package com.quavafen.callmodule.util

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.telecom.TelecomManager
import android.telephony.SubscriptionManager
import android.text.TextUtils

import androidx.core.content.ContextCompat

import callshow.common.util.CallShowIntentUtil
import callshow.common.util.TextCodec

import com.blankj.utilcode.util.RomUtils
import com.imusic.ringshow.accessibilitysuper.util.PermissionOpener
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callmodule.data.model.PhoneNumberInfo
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callshow.StringDecryptor

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.Consumer
import unnamed.FileStorage
import unnamed.KvStore

object SystemUtil {

    /**
     * KvStore key holding the default ringtone path as it was before this code first changed a
     * ringtone; only saveDefaultRingtonePath reads or writes it.
     */
    private val ringtoneSettingKey = StringDecryptor.decrypt("")


    /**
     * Doc:判断是否为默认拨号器
     */
    @JvmStatic
    fun isDefaultDialer(context: Context): Boolean {
        // Below API 23 (M) the result is false without any lookup; from M on the system service is
        // fetched by a name from StringDecryptor and must be a TelecomManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A null service throws NullPointerException instead of returning false, so callers on
            // M or later must expect the exception.
            val telecomManager = context.getSystemService(StringDecryptor.decrypt(""))
            if (telecomManager == null) {
                throw NullPointerException(StringDecryptor.decrypt(""))
            } else {
                // True only when the current default dialer package equals this app's own package
                // name.
                return TextUtils.equals(
                    (telecomManager as TelecomManager).defaultDialerPackage,
                    context.packageName
                )
            }
        } else {
            return false
        }
    }

    /**
     * Doc:请求设置默认拨号器
     */
    fun requestDefaultDialer(context: Context): Boolean {
        // Below M the method returns true without starting anything; from M on it returns what
        // CallShowIntentUtil.startActivity reports for the change-dialer request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val telecomManager = context.getSystemService(StringDecryptor.decrypt(""))
            if (telecomManager == null) {
                throw NullPointerException(StringDecryptor.decrypt(""))
            } else {
                val other = telecomManager as TelecomManager
                try {
                    // A no-argument method, named by a StringDecryptor value, is called by
                    // reflection on the TelecomManager; its result is cast to String and sent as
                    // the package name in the change-default-dialer intent.
                    val method =
                        other.javaClass.getMethod(StringDecryptor.decrypt(""))
                            .invoke(telecomManager)
                    if (method == null) {
                        throw NullPointerException(StringDecryptor.decrypt(""))
                    } else {
                        val pkg = method as String
                        val intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                        intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, pkg)
                        return CallShowIntentUtil.startActivity(context, intent)
                    }
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                }

                // Reached only after one of the three reflection exceptions was caught and
                // printed.
                return false
            }
        } else {
            return true
        }
    }

    /**
     * Stores the path only when the key is still empty, so once the original ringtone is recorded,
     * later calls made after this app changed the ringtone cannot overwrite it; a null or empty
     * path is not stored, and the next call tries again.
     */
    private fun saveDefaultRingtonePath(context: Context) {
        if (TextUtils.isEmpty(KvStore.getString(ringtoneSettingKey))) {
            val ringtonePath = getDefaultRingtonePath(context)
            if (!ringtonePath.isNullOrEmpty()) {
                KvStore.encodeString(
                    ringtoneSettingKey,
                    ringtonePath
                )
            }
        }
    }

    /**
     * The IO block must finish before inSuccess runs on the Main dispatcher; an exception thrown
     * in the IO block propagates out of this suspend function and the callback is skipped.
     */
    suspend fun restoreToThemeRingtone(context: Context, inSuccess: () -> Unit) {
        withContext(Dispatchers.IO) {

            //系统来电铃声
            ThemeDao.getCurrentSettingTheme()?.let {
                if (!TextUtils.isEmpty(it.ringtone)) {
                    setSystemRingtone(context, it.ringtone)
                }
            }
            //联系人主题
            getContactInfoList(context).forEach {
                // A contact is re-applied only when its state is 1 and it has a non-empty
                // ringtone, which getContactInfoList takes from the first contact theme matching
                // its number.
                if (it.state == 1 && !TextUtils.isEmpty(it.ringtone)) {
                    setContactRingtone(context, it.ringtone, it.contactId)
                }
            }
        }

        withContext(Dispatchers.Main) {
            inSuccess()
        }
    }

    /**
     * Turns the actual default ringtone URI into a file path based on its scheme: one scheme is
     * resolved by reading a single column through the content resolver, another uses the URI path
     * directly; a null URI, any other scheme, an empty cursor or any exception gives null.
     */
    fun getDefaultRingtonePath(context: Context): String? {
        val ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
        var ringtonePath: String? = null
        if (ringtoneUri != null) {
            val videoCacheDir = FileStorage.cacheDir
            try {
                if (StringDecryptor.decrypt("").equals(ringtoneUri.scheme, ignoreCase = true)) {
                    val cursor = context.contentResolver
                        .query(ringtoneUri, arrayOf(StringDecryptor.decrypt("")), null, null, null)
                    // Only the first row of the cursor is read.
                    if (cursor != null && cursor.moveToNext()) {
                        ringtonePath =
                            cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")))
                    }
                } else if (StringDecryptor.decrypt("").equals(ringtoneUri.scheme, ignoreCase = true)) {
                    ringtonePath = ringtoneUri.path
                }
            } catch (_: Exception) {
            }
        }
        return ringtonePath
    }

    /**
     * Returns 0 or 1 for the slot whose active subscription has this ICCID, checking slot 0 first,
     * and -1 when neither matches or the permission from StringDecryptor is not granted; a null
     * service throws.
     */
    @JvmStatic
    @TargetApi(Build.VERSION_CODES.M)
    fun getSimSlotIndex(iccId: String?, context: Context): Int {
        // No runtime version check is made here, and Context.checkSelfPermission needs API 23, so
        // callers must be on M or later.
        val manager = context.getSystemService(StringDecryptor.decrypt(""))
        if (manager == null) {
            throw NullPointerException(StringDecryptor.decrypt(""))
        } else {
            val subscriptionManager = manager as SubscriptionManager
            val permission =
                context.checkSelfPermission(StringDecryptor.decrypt(""))
            if (permission != PackageManager.PERMISSION_GRANTED) {
                return -1
            } else {
                var simSlot = -1
                // Only slots 0 and 1 are checked. Example: if slot 0 is empty (null info) and slot
                // 1's card has the given ICCID, the result is 1.
                var simInfo =
                    subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0)
                if (simInfo != null && TextUtils.equals(simInfo.iccId, iccId)) {
                    simSlot = 0
                } else {
                    simInfo =
                        subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1)
                    if (simInfo != null && TextUtils.equals(simInfo.iccId, iccId)) {
                        simSlot = 1
                    }
                }
                return simSlot
            }
        }
    }

    /**
     * Returns the name from the first phone row whose number, with spaces removed, equals phone;
     * phone itself is not normalised, so "1234567" matches a stored "123 4567", but a passed "123
     * 4567" matches nothing.
     */
    @JvmStatic
    @SuppressLint("Recycle")
    fun getContactNameByPhone(phone: String?, context: Context): String? {
        var contactName: String? = null

        // Below API 23 permissions are granted at install time, so the query runs without a check;
        // from 23 on a missing permission returns null at once.
        if (Build.VERSION.SDK_INT >= 23 && context.checkSelfPermission(StringDecryptor.decrypt("")) != PackageManager.PERMISSION_GRANTED) {
            return null
        } else {
            val projection = arrayOf(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
            val cursor = context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null,
                null
            )

            // A linear scan over every phone row that stops at the first match; a null cursor
            // leaves the result null.
            while (cursor != null && cursor.moveToNext()) {
                val phoneNumber =
                    cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")))
                if (!TextUtils.isEmpty(phoneNumber) && TextUtils.equals(
                        phone,
                        phoneNumber.replace(" ", "")
                    )
                ) {
                    contactName =
                        cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")))
                    break
                }
            }
            cursor?.close()
        }

        return contactName
    }

    /**
     * Builds an intent from an action and a URI prefix taken from StringDecryptor, with phone
     * appended, and starts it in a new task because the context need not be an Activity; any
     * failure, such as no activity to handle it, is printed and ignored.
     */
    @JvmStatic
    fun openUri(context: Context, phone: String) {
        try {
            val intent =
                Intent(
                    StringDecryptor.decrypt(""),
                    Uri.parse(StringDecryptor.decrypt("") + phone)
                )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the title of the first theme whose phoneNumber equals number with spaces removed; if
     * none matches, it returns an empty title, which getContactInfoList reads as "no contact
     * theme".
     */
    private fun getThemeTitleForNumber(number: String, themeList: List<ThemeData>): String {
        for (t in themeList) {
            if (TextUtils.equals(
                    t.phoneNumber,
                    number.replace(" ", "")
                )
            ) {
                return t.title
            }
        }
        return ""
    }


    /**
     * Doc: 获取手机号归属地信息
     */
    @JvmStatic
    fun getPhoneNumberInfo(
        context: Context,
        phoneNumber: String,
        callback: Consumer<PhoneNumberInfo?>
    ) {
        // This same empty PhoneNumberInfo goes to the callback on the early exit, on a miss, and
        // on a caught IOException or NumberFormatException.
        val result = PhoneNumberInfo()
        // Only 7 to 11 characters are accepted because the key is the first 7 characters; a
        // 6-character input gets its callback at once, on the calling thread.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length > 11 || phoneNumber.length < 7) {
            callback.accept(result)
            return
        }

        // Every other result is delivered on a thread of AsyncTask's shared pool, not on the
        // caller's thread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute {
            kotlin.run {
                try {
                    // Indexed by the operator byte of a matched index entry; index 0 maps to null.
                    val phoneTypes = arrayOf<String?>(
                        null,
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("")
                    )
                    // 读取整个数据库文件到内存
                    val inputStream =
                        context.assets.open(StringDecryptor.decrypt(""))
                    // available() only sets the starting capacity; the loop reads until -1, so the
                    // whole asset is copied either way.
                    val outputStream = ByteArrayOutputStream(inputStream.available())
                    val buffer = ByteArray(1024)
                    var length: Int
                    while ((inputStream.read(buffer).also { length = it }) != -1) {
                        outputStream.write(buffer, 0, length)
                    }
                    val assetsData = outputStream.toByteArray()

                    // 解析版本和索引偏移量
                    val byteBuffer = ByteBuffer.wrap(assetsData)
                    // Header: a 4-byte little-endian int that is skipped, then the int offset
                    // where the index region starts; records lie before that offset.
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN)

                    byteBuffer.getInt() // 占位
                    val offset = byteBuffer.getInt()
                    var low = 0
                    // Index entries are 9 bytes each: a 4-byte number prefix, a 4-byte record
                    // position and a 1-byte operator. Example: a 1,000-byte file with offset 100
                    // gives high = 100, so entries 0 to 99 exist, and mid can reach 100.
                    var high: Int = (assetsData.size - offset) / 9

                    // 提取前七位数字并转换为整数
                    val str = phoneNumber.substring(0, 7)
                    val mid_val = str.replace(" ", "").toInt()
                    while (low <= high) {
                        // 计算中间位置
                        val mid = low + high shr 1
                        // Continuing the example above, mid = 100 gives cur = 100 * 9 + 100 =
                        // 1000, which is not below the size, so it is treated as a miss.
                        val cur = mid * 9 + offset

                        // 读取记录
                        if (cur >= assetsData.size) {
                            // 查询的号码不存在，回调结果
                            callback.accept(result)
                            return@run
                        }

                        // The position is moved to the start of the entry, so the getInt calls
                        // that follow read its fields in order.
                        byteBuffer.position(cur)
                        val _int = byteBuffer.getInt()
                        // The search assumes the entries are sorted by ascending prefix.
                        if (_int > mid_val) {
                            high = mid - 1
                        } else if (_int < mid_val) {
                            low = mid + 1
                        } else {
                            // Once the prefix matches, the rest of the same entry gives the record
                            // position and the operator byte.
                            val loc = byteBuffer.getInt()
                            val operator = byteBuffer.get()

                            // 解析数据：记录以0结尾，超出索引区则长度为-1
                            var offs = loc
                            var recordLength = -1
                            // The search for the terminating byte is bounded by offset, the start
                            // of the index region.
                            while (offs < offset) {
                                if (assetsData[offs].toInt() == 0) {
                                    recordLength = offs - loc
                                    break
                                }
                                offs++
                            }
                            val record = String(assetsData, loc, recordLength, StandardCharsets.UTF_8)

                            // The record must have at least four fields after splitting on the
                            // StringDecryptor separator; their order decides which PhoneNumberInfo
                            // field each one fills.
                            val split =
                                record.split(StringDecryptor.decrypt("").toRegex()).toTypedArray()

                            result.phoneNumber = phoneNumber
                            result.province = split[0]
                            result.city = split[1]
                            result.zipCode = split[2]
                            result.areaCode = split[3]
                            // The operator byte is used directly as an index into phoneTypes: 0
                            // gives null, and 1 to 6 give the six listed types.
                            result.phoneType = phoneTypes[operator.toInt()]

                            // 回调结果
                            callback.accept(result)
                            return@run
                        }
                    }

                    // 查询的号码不存在，回调结果
                    callback.accept(result)

                } catch (e: IOException) {
                    e.printStackTrace()
                    callback.accept(result)
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    callback.accept(result)
                }
            }
        }
    }

    /**
     * Reads every phone row once and keeps rows whose first checked column equals a fixed
     * StringDecryptor value and whose id, number and name are all non-empty. Each kept row is
     * joined with ThemeDao's contact themes by space-stripped number. A contact with two numbers
     * yields two entries, and without the permission the list is empty.
     */
    fun getContactInfoList(context: Context): List<ContactInfo> {

        val contactThemeList = ThemeDao.getContactThemeList()
        val contactInfo: MutableList<ContactInfo> = ArrayList()
        val projection = arrayOf(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
        )

        if (ContextCompat.checkSelfPermission(
                context,
                StringDecryptor.decrypt("")
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val cursor = context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null,
                null
            )
            while (cursor != null && cursor.moveToNext()) {
                if (TextUtils.equals(
                        cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(""))),
                        StringDecryptor.decrypt("")
                    )
                ) {
                    val contactId =
                        cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")))
                    val phoneNumber =
                        cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")))
                    val name =
                        cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")))
                    if (!TextUtils.isEmpty(contactId) && !TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(
                            name
                        )
                    ) {
                        val replacePhoneNumber = phoneNumber.replace(" ", "")
                        // A match comes from comparing the theme's number with the space-stripped
                        // row number: a stored "123 4567" matches a theme "1234567", giving
                        // contactTheme 1; a matching theme with an empty title still gives 0.
                        val themeTitle = getThemeTitleForNumber(phoneNumber, contactThemeList)
                        val contactTheme =
                            if (getThemeTitleForNumber(phoneNumber, contactThemeList).isNotEmpty()) 1 else 0
                        // Derived from name by a round trip through TextCodec, and kept apart from
                        // the raw name.
                        val decodeName = TextCodec.decode(TextCodec.encode(name))
                        var ringtone = ""
                        // Uses the same first-match rule as getThemeTitleForNumber, so the title
                        // and the ringtone come from the same theme.
                        for (themeData in contactThemeList) {
                            if (TextUtils.equals(
                                    themeData.phoneNumber,
                                    phoneNumber.replace(" ", "")
                                )
                            ) {
                                ringtone = themeData.ringtone
                                break
                            }
                        }
                        val themeModel = ContactInfo(
                            contactId, name, replacePhoneNumber, themeTitle,
                            contactTheme, false, decodeName, ringtone
                        )
                        contactInfo.add(themeModel)
                    }
                }
            }
            cursor?.close()
        }
        return contactInfo
    }

    /**
     * Returns true only if the final contact update changes at least one row; an empty path
     * returns false before the original ringtone is saved.
     */
    fun setContactRingtone(context: Context, ringtonePath: String?, contactId: String): Boolean {
        var result = false
        if (TextUtils.isEmpty(ringtonePath)) {
            return false
        }
        saveDefaultRingtonePath(context)
        // Path, file name, a fixed value and four boolean flags describe the audio row; it is the
        // same set that setSystemRingtone writes.
        val source = File(ringtonePath)
        val values = ContentValues()
        values.put(StringDecryptor.decrypt(""), source.absolutePath)
        values.put(StringDecryptor.decrypt(""), source.name)
        values.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
        values.put(StringDecryptor.decrypt(""), true)
        values.put(StringDecryptor.decrypt(""), false)
        values.put(StringDecryptor.decrypt(""), false)
        values.put(StringDecryptor.decrypt(""), false)
        val uri = MediaStore.Audio.Media.getContentUriForPath(source.absolutePath)
        val where = StringDecryptor.decrypt("")
        val selectionArgs = arrayOf(source.absolutePath)

        val resolver: ContentResolver = context.contentResolver
        val cursor = resolver.query(
            uri!!,
            null,
            where,
            selectionArgs, null
        )
        // If a row already exists, its id is read, the row is updated, and the URI is built by
        // appending the id; otherwise the URI is whatever insert returns, which may be null.
        val insertUri: Uri? = if (cursor != null && cursor.moveToFirst()) {
            val _id = cursor.getLong(cursor.getColumnIndex(StringDecryptor.decrypt("")))
            cursor.close()
            context.contentResolver?.update(uri, values, where, selectionArgs)
            ContentUris.withAppendedId(uri, _id)
        } else {
            context.contentResolver?.insert(uri, values)
        }

        // A null URI skips the contact update, so the result stays false.
        insertUri?.let {
            val values = ContentValues()
            values.put(
                StringDecryptor.decrypt(""),
                insertUri.toString()
            )
            if (context.contentResolver?.update(
                    ContactsContract.Contacts.CONTENT_URI, values,
                    StringDecryptor.decrypt(""),
                    arrayOf(contactId)
                )!! > 0
            ) {
                result = true
            }
        }
        return result
    }


    /**
     * Returns true only when the file has a MediaStore URI and RingtoneManager accepts it as the
     * default ringtone; an empty path returns false before the original ringtone is saved.
     */
    fun setSystemRingtone(context: Context, ringtonePath: String?): Boolean {
        if (TextUtils.isEmpty(ringtonePath)) {
            return false
        }
        saveDefaultRingtonePath(context)
        val source = File(ringtonePath)
        val values = ContentValues()
        values.put(StringDecryptor.decrypt(""), source.absolutePath)
        values.put(StringDecryptor.decrypt(""), source.name)
        values.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
        values.put(StringDecryptor.decrypt(""), true)
        values.put(StringDecryptor.decrypt(""), false)
        values.put(StringDecryptor.decrypt(""), false)
        values.put(StringDecryptor.decrypt(""), false)
        // getContentUriForPath picks the internal or external audio table from the path; a null
        // result throws here through !!.
        val uri = MediaStore.Audio.Media.getContentUriForPath(source.absolutePath)!!
        val where =
            StringDecryptor.decrypt("")
        val selectionArgs = arrayOf(source.absolutePath)
        val resolver: ContentResolver = context.contentResolver
        val cursor = resolver.query(
            uri,
            null,
            where,
            selectionArgs, null
        )
        val insertUri: Uri? = if (cursor != null && cursor.moveToFirst()) {
            val _id = cursor.getLong(cursor.getColumnIndex(StringDecryptor.decrypt("")))
            cursor.close()
            resolver.update(uri, values, where, selectionArgs)
            ContentUris.withAppendedId(uri, _id)
        } else {
            resolver.insert(uri, values)
        }
        if (insertUri != null) {
            try {
                // If this throws, for example without permission to write system settings, a flag
                // in PermissionOpener is cleared, false is returned, and the extra setting is not
                // written.
                RingtoneManager.setActualDefaultRingtoneUri(
                    context,
                    RingtoneManager.TYPE_RINGTONE,
                    insertUri
                )
            } catch (e: Exception) {
                PermissionOpener.from(context)
                    .setFlag(StringDecryptor.decrypt(""), false)
                return false
            }
            // The result of the extra ROM-specific write is ignored, so success depends only on
            // the RingtoneManager call.
            writeRingtoneSetting(context, insertUri)
            return true
        }
        return false
    }

    /**
     * Chooses the extra Settings.System key by ROM: one key for OPPO and vivo, another for Huawei,
     * and null elsewhere, which makes writeRingtoneSetting do nothing on other ROMs.
     */
    private val systemRingtoneSettingName: String?
        private get() {
            if (RomUtils.isOppo() || RomUtils.isVivo()) {
                return StringDecryptor.decrypt("")
            } else if (RomUtils.isHuawei()) {
                return StringDecryptor.decrypt("")
            }
            return null
        }

    /**
     * Returns what putString reports, or false when no key applies or the write throws.
     */
    private fun writeRingtoneSetting(context: Context, uri: Uri): Boolean {
        val key = systemRingtoneSettingName
        if (!TextUtils.isEmpty(key)) {
            try {
                return Settings.System.putString(context.contentResolver, key, uri.toString())
            } catch (te: Exception) {
                te.printStackTrace()
            }
        }
        return false
    }

}
