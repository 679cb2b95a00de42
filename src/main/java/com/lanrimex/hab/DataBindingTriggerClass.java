/*
 * Empty class that carries only the @BindingBuildInfo data-binding annotation.
 */
package com.lanrimex.hab;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
