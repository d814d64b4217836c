package com.xm.beikecallshow.bean

/** A contact offered for the call flash: its contacts id, display name and whether it is the chosen one. */
data class ContractInfo(
    val id: String,
    val name: String,
    var isSelect: Boolean
)
