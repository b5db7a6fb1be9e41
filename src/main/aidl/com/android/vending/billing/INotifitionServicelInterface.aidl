package com.android.vending.billing;

interface INotifitionServicelInterface {
    int pushMessage(String mMessage, int mark, int mRepeat, int messageId);
}
