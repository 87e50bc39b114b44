/*
 * View callbacks for one order: its ShopOrderVo, a list of OrderOperation entries, and three
 * flag-only results for receipt and refund actions.
 */
package com.ralrivel.iview;

import com.ralrivel.base.BaseMvpView;
import com.lkhd.swagger.data.entity.OrderOperation;
import com.lkhd.swagger.data.entity.ShopOrderVo;

import java.util.List;

public interface IViewOrderDetails extends BaseMvpView {
    void finishOrderDetailsOneData(Boolean success, ShopOrderVo shopOrderVo);

    void finishOperationData(Boolean success, List<OrderOperation> orderOperationList);

    void finishReceiptData(Boolean success);

    void finishRefundData(Boolean success);

    void finishRefundAliPayData(Boolean success);
}
