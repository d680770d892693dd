/*
 * Lists four status values as plain enum constants with no fields.
 */
package com.jaltelix.front.data;

public enum TMStatus{
	READY,
	CHECK_SBC,
	LOAD_INFRA,
	LOAD_COMPONENTS;
}
