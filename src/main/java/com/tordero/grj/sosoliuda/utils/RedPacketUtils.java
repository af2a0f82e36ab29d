/*
 * Loads a red packet's details by its redPacketId through the activity's subscribe call, then
 * routes the user either to RedDetailActivity with the envelope id or to a dialog shown by the
 * caller's DialogRedShowInterface. A null response, a missing nested object, or a request error
 * ends in a network-load-error toast.
 */
package com.tordero.grj.sosoliuda.utils;

import android.os.Bundle;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.BaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RedDetailActivity;

import io.rong.imkit.RedPacketInfo;

public class RedPacketUtils {
    /**
     * Private constructor prevents instantiation.
     */
    private RedPacketUtils() {
    }

    public static void getRedPacket(final RedPacketInfo redPacketInfo,final BaseActivity activity,final DialogRedShowInterface dialogRed){
        activity.subscribe(StringRequest.getInstance().getRed(redPacketInfo.redPacketId),new HttpSubscriber<UserResponse>(activity){
            @Override
            public void onNext(UserResponse responseObj) {
                if (responseObj!=null&&responseObj.get_red_envelope_info_response!=null&&responseObj.get_red_envelope_info_response.red_envelope!=null) {
                    // Opens the detail page when the cached user_id equals the issuer's id and the
                    // envelope is directional, or when receive_count is above 0; all other cases
                    // hand the response to the dialog callback.
                    if ((SosoliudaApp.getACache().getAsString("user_id").equals(responseObj.get_red_envelope_info_response.red_envelope.issuing_user_info.user_id)&&responseObj.get_red_envelope_info_response.red_envelope.is_directional_personnel)||responseObj.get_red_envelope_info_response.red_envelopes_receive_info.receive_count>0){
                        Bundle bundle= new Bundle();
                        bundle.putString("redenvelopeid", responseObj.get_red_envelope_info_response.red_envelope.id);
                        JumperUtils.JumpTo(activity, RedDetailActivity.class, bundle);
                    }else{
                        dialogRed.showRedDialog(responseObj.get_red_envelope_info_response);
                    }
                } else {
                    ToastUtils.toastSingle(R.string.network_load_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError keeps HttpSubscriber's base error handling before the toast is
                // shown.
                super.onError(e);
                ToastUtils.toastSingle(R.string.network_load_error);
            }
        });
    }

    public interface DialogRedShowInterface {
        void showRedDialog(UserResponse.GetRedEnvelopeInfoResponseBean responseBean);
    }

}
