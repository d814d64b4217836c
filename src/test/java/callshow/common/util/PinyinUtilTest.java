package callshow.common.util;

import android.app.Application;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinyinUtilTest {

    @Test
    public void chineseNamesIndexUnderTheirPinyinLetterOthersUnderHash() {
        assertEquals("Z", PinyinUtil.firstLetter(PinyinUtil.toPinyin("张三")));
        assertEquals("L", PinyinUtil.firstLetter(PinyinUtil.toPinyin("lily")));
        assertEquals("#", PinyinUtil.firstLetter(PinyinUtil.toPinyin("10086")));
    }
}
