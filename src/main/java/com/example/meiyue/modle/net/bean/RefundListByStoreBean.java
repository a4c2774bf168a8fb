/*
 * Holds a paged list of refund records for a store: a top-level data, msg and status triple whose
 * DataBean carries paging counts and a list of ListBean records. All three classes implement
 * Serializable and do nothing beyond storing and returning values, so paging numbers and amounts
 * are kept exactly as set.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding or removing a
 * field changes it, and previously serialized instances then fail to read with
 * InvalidClassException.
 */
public class RefundListByStoreBean implements Serializable{

	private DataBean data;
	private String msg;
	/**
	 * status is a String, so success checks compare text with equals and must handle null.
	 */
	private String status;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public static class DataBean implements Serializable{

		/**
		 * The four paging ints are independent and nothing derives PageCount. TotalCount 45 with
		 * PageSize 10 would need ceiling division to reach 5, but this bean returns whatever was
		 * set.
		 */
		private int PageCount;
		private int PageIndex;
		private int PageSize;
		private int TotalCount;
		/**
		 * The field can share the name List with the type because Java keeps field names and type
		 * names apart; List<ListBean> still means java.util.List.
		 */
		private List<ListBean> List;

		public int getPageCount() {
			return PageCount;
		}

		public void setPageCount(int PageCount) {
			this.PageCount = PageCount;
		}

		public int getPageIndex() {
			return PageIndex;
		}

		public void setPageIndex(int PageIndex) {
			this.PageIndex = PageIndex;
		}

		public int getPageSize() {
			return PageSize;
		}

		public void setPageSize(int PageSize) {
			this.PageSize = PageSize;
		}

		public int getTotalCount() {
			return TotalCount;
		}

		public void setTotalCount(int TotalCount) {
			this.TotalCount = TotalCount;
		}

		public List<ListBean> getList() {
			return List;
		}

		/**
		 * Serializing DataBean also writes this list, which works only if the list object passed
		 * here is itself serializable.
		 */
		public void setList(List<ListBean> List) {
			this.List = List;
		}

		/**
		 * Implements Serializable so each element of the List can be written along with DataBean.
		 */
		public static class ListBean implements Serializable{
			private int Id;
			private String OrderNo;
			private String StoreNo;
			private String NickName;
			private String PhoneNum;
			private String PictureUrl;
			private String ProductName;
			/**
			 * RefundRatio, TotalAmount and RefundAmount are stored separately; nothing computes
			 * RefundAmount from the other two.
			 */
			private double RefundRatio;
			private double TotalAmount;
			private double RefundAmount;
			private String CreateTime;
			private String EndTime;
			/**
			 * ApplyState and ApplyStateDesc are independent; changing the int does not update the
			 * text.
			 */
			private int ApplyState;
			private String RejectReason;
			private String ApplyStateDesc;
			private String Description;
			private String RefundReason;

			public int getId() {
				return Id;
			}

			public void setId(int Id) {
				this.Id = Id;
			}

			public String getOrderNo() {
				return OrderNo;
			}

			public void setOrderNo(String OrderNo) {
				this.OrderNo = OrderNo;
			}

			public String getStoreNo() {
				return StoreNo;
			}

			public void setStoreNo(String StoreNo) {
				this.StoreNo = StoreNo;
			}

			public String getNickName() {
				return NickName;
			}

			public void setNickName(String NickName) {
				this.NickName = NickName;
			}

			public String getPhoneNum() {
				return PhoneNum;
			}

			public void setPhoneNum(String PhoneNum) {
				this.PhoneNum = PhoneNum;
			}

			public String getPictureUrl() {
				return PictureUrl;
			}

			public void setPictureUrl(String PictureUrl) {
				this.PictureUrl = PictureUrl;
			}

			public String getProductName() {
				return ProductName;
			}

			public void setProductName(String ProductName) {
				this.ProductName = ProductName;
			}

			public double getRefundRatio() {
				return RefundRatio;
			}

			public void setRefundRatio(double RefundRatio) {
				this.RefundRatio = RefundRatio;
			}

			public double getTotalAmount() {
				return TotalAmount;
			}

			public void setTotalAmount(double TotalAmount) {
				this.TotalAmount = TotalAmount;
			}

			public double getRefundAmount() {
				return RefundAmount;
			}

			public void setRefundAmount(double RefundAmount) {
				this.RefundAmount = RefundAmount;
			}

			public String getCreateTime() {
				return CreateTime;
			}

			public void setCreateTime(String CreateTime) {
				this.CreateTime = CreateTime;
			}

			public String getEndTime() {
				return EndTime;
			}

			public void setEndTime(String EndTime) {
				this.EndTime = EndTime;
			}

			public int getApplyState() {
				return ApplyState;
			}

			public void setApplyState(int ApplyState) {
				this.ApplyState = ApplyState;
			}

			public String getRejectReason() {
				return RejectReason;
			}

			public void setRejectReason(String RejectReason) {
				this.RejectReason = RejectReason;
			}

			public String getApplyStateDesc() {
				return ApplyStateDesc;
			}

			public void setApplyStateDesc(String ApplyStateDesc) {
				this.ApplyStateDesc = ApplyStateDesc;
			}

			public String getDescription() {
				return Description;
			}

			public void setDescription(String Description) {
				this.Description = Description;
			}

			public String getRefundReason() {
				return RefundReason;
			}

			public void setRefundReason(String RefundReason) {
				this.RefundReason = RefundReason;
			}


		}
	}
}
