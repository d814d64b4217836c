package callshow.common.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinyinUtilTest {

    @Test
    fun chineseNamesIndexUnderTheirPinyinLetterOthersUnderHash() {
        assertEquals("Z", PinyinUtil.firstLetter(PinyinUtil.toPinyin("张三")))
        assertEquals("L", PinyinUtil.firstLetter(PinyinUtil.toPinyin("lily")))
        assertEquals("#", PinyinUtil.firstLetter(PinyinUtil.toPinyin("10086")))
    }
}
