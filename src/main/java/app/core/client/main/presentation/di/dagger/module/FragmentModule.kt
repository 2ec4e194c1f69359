/*
 * Declares an empty class with no members or annotations.
 */
package app.core.client.main.presentation.di.dagger.module

class FragmentModule
