/*
 * Binds a String value to an EditText using only ViewLiveBinder's members.
 */
package com.quavafen.base.ext.live.view

import android.widget.EditText

class EditTextLiveBinder : ViewLiveBinder<String, EditText>() {

}
