package com.tordero.grj.sosoliuda.activities;

import com.tordero.grj.sosoliuda.activities.personal.AboutUsActivity;

/**
 * The login screens' "关于我们" link: the about-us page.
 */
public class AgreementActivity extends AboutUsActivity {
}
