/*
 * Declares the member service as a type with no members; MemberServiceImpl implements it.
 */
package com.pelnorel.android.domain.service.member

interface MemberService
