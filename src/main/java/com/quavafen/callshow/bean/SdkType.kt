package com.quavafen.callshow.bean

/** The SDK groups SdkInitializer.initSdk starts, each at its own point of the application's start. */
sealed class SdkType {
    object Alive : SdkType()
    object Noya : SdkType()
    object Scene : SdkType()
    object Wake : SdkType()
}
