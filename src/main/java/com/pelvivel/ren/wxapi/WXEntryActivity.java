/*
 * Adds nothing; all behavior comes from AbstractWXEntryActivity.
 */
package com.pelvivel.ren.wxapi;

import com.evtario.appbase.share.AbstractWXEntryActivity;

public class WXEntryActivity extends AbstractWXEntryActivity {

}
