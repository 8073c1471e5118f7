/*
 * Declares the payment operations a pay wrapper implements, alongside IWrapper's members.
 */
package com.dormevo.sdk.wrapper;

import com.dormevo.sdk.util.SDKJsonInfo;

/**
 * 支付模块
 *
 */
public interface IPay extends IWrapper{
   void init();

   void launchPayTypePage(SDKJsonInfo info);

   void pay(SDKJsonInfo info);
}
