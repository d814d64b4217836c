package com.quavafen.callmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quavafen.callmodule.data.local.dao.ThemeDao;
import com.quavafen.callmodule.data.model.ThemeData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored themes (ObjectBox): one current call show, per-contact themes found by number, likes. */
@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {

    @Before
    public void store() {
        CallModuleHost.assumeObjectBox();
        ThemeDao.getThemeDataBox().removeAll();
    }

    @Test
    public void aContactThemeIsFoundByItsNumberAndOthersGetNone() {
        ThemeData theme = new ThemeData();
        theme.setId("t1");
        theme.setPhoneNumber("13800000000");
        ThemeDao.put(theme);

        assertEquals("t1", ThemeDao.getSingleContactTheme("13800000000").getId());
        assertNull(ThemeDao.getSingleContactTheme("13900000000"));
        assertNull(ThemeDao.getSingleContactTheme(""));
        assertEquals(1, ThemeDao.getContactThemeList().size());
    }

    @Test
    public void aNewPageOfACategoryReplacesTheStoredOne() {
        ThemeData a = new ThemeData();
        a.setId("a");
        ThemeDao.putClassTheme(java.util.Collections.singletonList(a), "7", 1L);
        ThemeData b = new ThemeData();
        b.setId("b");
        ThemeDao.putClassTheme(java.util.Collections.singletonList(b), "7", 1L);

        assertEquals(1, ThemeDao.getClassThemeByPage("7", 1L).size());
        assertEquals("b", ThemeDao.getClassThemeByPage("7", 1L).get(0).getId());
    }
}
