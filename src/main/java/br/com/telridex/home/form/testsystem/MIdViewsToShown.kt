/*
 * Supplies, on each call, a new array of resource ids for five form containers and the service
 * options.
 */
package br.com.telridex.home.form.testsystem

import br.com.telridex.R

internal object MIdViewsToShown : Function0<Array<Int>> {
    override fun invoke(): Array<Int> = arrayOf(
        R.id.form_name_container, R.id.form_email_container, R.id.form_address_container,
        R.id.form_phone_container, R.id.form_service_options
    )
}
