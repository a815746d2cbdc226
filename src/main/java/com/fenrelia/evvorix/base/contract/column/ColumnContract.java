/*
 * Groups the column screen's view and presenter interfaces. The view gets loading, error,
 * completion and single-item callbacks, and presenters tear down through ColumnPresenterHelper,
 * which delegates to BasePresenter.Unsubscriber.
 */
package com.fenrelia.evvorix.base.contract.column;

import com.fenrelia.evvorix.base.BasePresenter;
import com.fenrelia.evvorix.base.BaseView;

/**
 * Description: Specifies the contract between the view and the presenter.
 */
public final class ColumnContract {

    public interface ColumnView extends BaseView<ColumnPresenter> {

        void showLoading();

        void showError();

        void showComplete();

        void showItem(int id);
    }

    public interface ColumnPresenter extends BasePresenter {

        final class ColumnPresenterHelper {

            public static void unsubscribe(ColumnPresenter presenter) {
                BasePresenter.Unsubscriber.unsubscribe(presenter);
            }
        }
    }
}
