/*
 * Abstract base for Android services that adds nothing to Service.
 */
package com.calnovo.sdk.presentation.common.view

import android.app.Service

abstract class BaseService : Service()
