/*
 * Callbacks a presenter uses to show loading, messages and errors.
 */
package com.selvetec.zbk.module.base;

public interface IBaseView {

    void showLoading();

    void hideLoading();

    void showError(String errorMsg);

    void show(String msg);

    void showError(Throwable throwable);

}
