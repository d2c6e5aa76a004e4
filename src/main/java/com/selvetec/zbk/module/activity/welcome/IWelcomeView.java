/*
 * Declares the callback through which the splash presenter picks the next screen.
 */
package com.selvetec.zbk.module.activity.welcome;

import com.selvetec.zbk.module.base.IBaseView;

public interface IWelcomeView extends IBaseView {

    void toToMain(boolean isToMain);

}
