/*
 * Declares the data-binding contract for the account edit dialog. It holds three bindable
 * variables (the account entry shown, the billing day and the repayment day) with abstract
 * setters, plus final references to the named child views. Subclasses implement the setters and
 * write the protected fields, which the getters simply return. Every inflate and bind overload
 * funnels into ViewDataBinding.inflateInternal or bind with layout dialog_account_edit, using
 * DataBindingUtil's default component when none is given. The concrete instance returned is
 * whatever the data binding library maps to that layout.
 */
package com.lanrimex.hab.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAccountEditBinding extends ViewDataBinding {

	/**
	 * Implementations store the value in mBillingDay and schedule a rebind; the getter only
	 * returns the stored field.
	 */
	public abstract void setBillingDay(int val);
	public int getBillingDay(){return mBillingDay;}

	@Bindable protected int mBillingDay;

	/**
	 * The entry may be null, as the annotation allows; the getter returns whatever was last set.
	 */
	public abstract void setData(@Nullable com.lanrimex.hab.database.entry.AccountEntry val);
	@Nullable
	public com.lanrimex.hab.database.entry.AccountEntry getData(){return mData;}

	@Bindable protected com.lanrimex.hab.database.entry.AccountEntry mData;

	public abstract void setRepaymentDay(int val);
	public int getRepaymentDay(){return mRepaymentDay;}

	@Bindable protected int mRepaymentDay;

	@androidx.annotation.NonNull public final com.google.android.material.textfield.TextInputEditText amountEdit;

	@androidx.annotation.NonNull public final com.google.android.material.textfield.TextInputEditText arrearsEdit;

	@androidx.annotation.NonNull public final android.widget.LinearLayout billingDay;

	@androidx.annotation.NonNull public final com.google.android.material.textfield.TextInputEditText creditsEdit;

	@androidx.annotation.NonNull public final com.google.android.material.textfield.TextInputEditText nameEdit;

	@androidx.annotation.NonNull public final com.google.android.material.textfield.TextInputLayout nameLayout;

	@androidx.annotation.NonNull public final com.google.android.material.textfield.TextInputEditText remarkEdit;

	@androidx.annotation.NonNull public final com.google.android.material.textfield.TextInputLayout remarkLayout;

	@androidx.annotation.NonNull public final android.widget.LinearLayout repaymentDay;

	@androidx.annotation.NonNull public final android.widget.TextView saveAccount;

	/**
	 * The view arguments arrive already resolved from the inflated hierarchy and are stored once.
	 * _localFieldCount is forwarded to ViewDataBinding to size its tracking of observed fields.
	 */
	protected DialogAccountEditBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, com.google.android.material.textfield.TextInputEditText amountEdit, com.google.android.material.textfield.TextInputEditText arrearsEdit, android.widget.LinearLayout billingDay, com.google.android.material.textfield.TextInputEditText creditsEdit, com.google.android.material.textfield.TextInputEditText nameEdit, com.google.android.material.textfield.TextInputLayout nameLayout, com.google.android.material.textfield.TextInputEditText remarkEdit, com.google.android.material.textfield.TextInputLayout remarkLayout, android.widget.LinearLayout repaymentDay, android.widget.TextView saveAccount) {
		super(_bindingComponent, _root, _localFieldCount);
		this.amountEdit = amountEdit;
		this.arrearsEdit = arrearsEdit;
		this.billingDay = billingDay;
		this.creditsEdit = creditsEdit;
		this.nameEdit = nameEdit;
		this.nameLayout = nameLayout;
		this.remarkEdit = remarkEdit;
		this.remarkLayout = remarkLayout;
		this.repaymentDay = repaymentDay;
		this.saveAccount = saveAccount;
	}

	@NonNull
	public static DialogAccountEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogAccountEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogAccountEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
		// Inflates detached with no parent; the cast relies on the library returning this class's
		// subclass for dialog_account_edit.
		return (DialogAccountEditBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.lanrimex.hab.R.layout.dialog_account_edit, null, false, bindingComponent);
	}

	@Deprecated
	@NonNull
	public static DialogAccountEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
		return (DialogAccountEditBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.lanrimex.hab.R.layout.dialog_account_edit, root, attachToRoot, bindingComponent);
	}

	public static DialogAccountEditBinding bind(@NonNull android.view.View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogAccountEditBinding bind(@NonNull android.view.View view, @androidx.annotation.Nullable Object bindingComponent) {
		// Calls ViewDataBinding.bind with the layout id; the view must belong to an inflated
		// dialog_account_edit hierarchy for the cast to succeed.
		return (DialogAccountEditBinding)bind(bindingComponent, view, com.lanrimex.hab.R.layout.dialog_account_edit);
	}
}
