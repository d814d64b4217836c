/*
 * Separate String/EditText binder type, giving the selection actions their own skipWatch flag and
 * data.
 */
package com.quavafen.base.ext.live.view

import android.widget.EditText

class EditTextSelectionLiveBinder : ViewLiveBinder<String, EditText>()
