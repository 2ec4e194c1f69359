/*
 * Supplies the start-reading screen's presenter as its contract, bound to the view given at
 * construction. Every other presenter argument comes from the component graph: the Navigator from
 * ActivityModule, and AycrStartReadingInteractor and PurchaseInteractor through their @Inject
 * constructors.
 */
package com.calnovo.baseapplication.common.presentation.core.di.module

import app.issue.aycr.presenter.AycrStartReadingPresenter
import app.purchase.mapping.PurchaseInfoMapper
import com.reader.baseapplication.common.domain.interactor.AycrStartReadingInteractor
import com.reader.baseapplication.common.domain.interactor.PurchaseInteractor
import com.reader.baseapplication.common.domain.interactor.entitlements.NewsstandInteractor
import com.reader.baseapplication.common.domain.interactor.entitlements.mapper.IssueMapper
import com.reader.baseapplication.common.domain.interactor.entitlements.validation.ValidatorInteractor
import com.reader.baseapplication.common.presentation.issue.contract.AycrStartReadingContract
import com.reader.baseapplication.common.presentation.issue.contract.AycrStartReadingView
import com.reader.baseapplication.navigation.Navigator
import com.reader.core.presentation.coroutines.CoroutineDispatchers
import dagger.Module
import dagger.Provides

@Module
class AycrStartReadingModule(private val view: AycrStartReadingView) {
    /**
     * Unscoped, so each request builds a new presenter. Arguments are forwarded in the presenter
     * constructor's order with the view first, and a new presenter dependency needs a parameter
     * here that the graph can satisfy.
     */
    @Provides
    fun providePresenter(
            aycrStartReadingInteractor: AycrStartReadingInteractor,
            navigator: Navigator,
            newsstandInteractor: NewsstandInteractor,
            issueMapper: IssueMapper,
            purchaseInfoMapper: PurchaseInfoMapper,
            purchaseInteractor: PurchaseInteractor,
            validatorInteractor: ValidatorInteractor,
            coroutineDispatchers: CoroutineDispatchers): AycrStartReadingContract =
            AycrStartReadingPresenter(view, aycrStartReadingInteractor, navigator, newsstandInteractor, issueMapper,
                    purchaseInfoMapper, purchaseInteractor, validatorInteractor, coroutineDispatchers)
}
