/* Plain stand-in for Firebase (not served): no network, nothing sent. */
package com.google.firebase.ktx

import android.content.Context
import com.google.firebase.FirebaseApp

/** The receiver of the Firebase Kotlin extensions. */
object Firebase

fun Firebase.initialize(context: Context): FirebaseApp = FirebaseApp.initializeApp(context)
