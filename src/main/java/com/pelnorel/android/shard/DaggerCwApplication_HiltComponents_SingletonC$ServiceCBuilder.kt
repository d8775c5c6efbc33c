/*
 * Builds the service component: service() records the Service, and build() insists it is set
 * before creating ServiceCImpl from the singleton component alone.
 */
package com.pelnorel.android.shard

import android.app.Service
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.internal.Preconditions

internal class `DaggerCwApplication_HiltComponents_SingletonC$ServiceCBuilder`(
        private val singletonCImpl: `DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl`
) : ServiceComponentBuilder {
    private var service: Service? = null

    override fun service(service: Service): ServiceComponentBuilder {
        this.service = service
        return this
    }

    override fun build(): ServiceComponent {
        Preconditions.checkBuilderRequirement(service, Service::class.java)
        // The service itself is not handed to the component; like the holder in the
        // activity-retained builder, it only has to be present.
        return `DaggerCwApplication_HiltComponents_SingletonC$ServiceCImpl`(singletonCImpl)
    }
}
