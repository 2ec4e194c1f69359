/*
 * An empty class with an @Inject constructor, so Dagger can build it.
 */
package com.calnovo.baseapplication.common.domain.interactor

import javax.inject.Inject

class ArchiveInteractor @Inject constructor()
